// Stand-in for AndroidAutoSize (not served here): the interface an activity implements to choose the
// design size it is adapted to. Without the AutoSize runtime nothing reads it.
package me.jessyan.autosize.internal;

public interface CustomAdapt {

    /**
     * True to adapt to the design width, false to the height.
     */
    boolean isBaseOnWidth();

    /**
     * The design width (or height) in dp.
     */
    float getSizeInDp();
}
