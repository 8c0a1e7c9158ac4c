package com.util;

/**
 * Colours for tags that come without one: hex RGB without the "#", which callers add.
 */
public class LabelColorUtils {
    public static final String[] colors = {"FF7A8A", "FFA24C", "F5C242", "5CC98A", "4CB5F5", "8C7CF0", "E86FD0"};
}
