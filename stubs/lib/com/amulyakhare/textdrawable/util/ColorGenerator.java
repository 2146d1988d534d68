/*
 * Stand-in for ColorGenerator of the TextDrawable library (com.amulyakhare.textdrawable), which no
 * registry here serves. Written from the app's caller (views/viewholders/AgriTechCategoryParentView),
 * with only the members it uses: MATERIAL.getColor(key) picks one of a fixed set of colours from
 * the key's hash, so equal keys always get the same colour.
 */
package com.amulyakhare.textdrawable.util;

import java.util.Arrays;
import java.util.List;

public class ColorGenerator {

    public static final ColorGenerator MATERIAL = new ColorGenerator(Arrays.asList(
            0xFFE57373, 0xFFBA68C8, 0xFF7986CB, 0xFF4FC3F7, 0xFF4DB6AC,
            0xFF81C784, 0xFFFFB74D, 0xFFA1887F, 0xFF90A4AE, 0xFFF06292));

    private final List<Integer> colors;

    private ColorGenerator(List<Integer> colors) {
        this.colors = colors;
    }

    public int getColor(Object key) {
        return colors.get(Math.abs(key.hashCode() % colors.size()));
    }
}
