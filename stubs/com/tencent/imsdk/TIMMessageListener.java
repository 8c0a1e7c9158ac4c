// Stands in for the Tencent IM SDK interface TIMMessageListener (in-memory, single JVM): new
// messages for the logged-in user, run on the main looper. Returning true stops the listeners
// added after this one from being called for these messages.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
