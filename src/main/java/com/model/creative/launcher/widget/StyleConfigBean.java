/*
 * Holds a list of freestyle clock styles that starts empty.
 */
package com.model.creative.launcher.widget;

import java.util.ArrayList;

public class StyleConfigBean {
    public ArrayList<ClockFreeStyleBean> freestyle = new ArrayList<>();
}
