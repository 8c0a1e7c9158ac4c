// Stand-in for AndroidAutoSize (me.jessyan.autosize.internal.CancelAdapt), not served under this
// package: marks an activity whose screen size is not adapted.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
