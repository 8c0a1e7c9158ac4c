// Stand-in for AndroidAutoSize (me.jessyan.autosize.internal.CustomAdapt), not served under this
// package: an activity that gives its own design size.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    /** true adapts by width, false by height. */
    boolean isBaseOnWidth();

    /** Design size in dp; 0 uses the app's default. */
    float getSizeInDp();
}
