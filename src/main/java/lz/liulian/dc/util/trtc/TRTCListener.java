package lz.liulian.dc.util.trtc;

import com.tencent.trtc.TRTCCloudListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The one TRTC room listener the call screens share, holding the screen listeners registered with
 * it. A call screen removes its own listener when it leaves the room.
 */
public class TRTCListener extends TRTCCloudListener {
    private static final TRTCListener INSTANCE = new TRTCListener();
    private final List<TRTCCloudListener> listeners = new CopyOnWriteArrayList<>();

    private TRTCListener() {
    }

    public static TRTCListener getInstance() {
        return INSTANCE;
    }

    public void removeTRTCCloudListener(TRTCCloudListener listener) {
        listeners.remove(listener);
    }
}
