/*
 * Checks Category's natural ordering and its colour parsing, using a helper that sets id 1 and
 * empty strings for the fields these tests ignore.
 */
package com.jalrabex.model;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    private static Category category(String name, String color) {
        return new Category(1, name, "", "", color);
    }

    @Test
    public void mixedSortsFirstThenByName() {
        List<Category> categories = new ArrayList<>(Arrays.asList(
                category("apple", null), category("Zebra", null), category("Mixed", null)));
        // Mixed comes first whatever its name. The rest sort the way a case-sensitive string
        // comparison would, so Zebra ('Z' is 0x5A) comes before apple ('a' is 0x61).
        Collections.sort(categories);
        assertEquals("Mixed", categories.get(0).getName());
        assertEquals("Zebra", categories.get(1).getName());
        assertEquals("apple", categories.get(2).getName());
    }

    @Test
    public void colorIsParsedWithoutHashAndWhiteWhenMissing() {
        // "123456" with no leading hash is read as red 0x12, green 0x34 and blue 0x56, and a null
        // colour falls back to white.
        assertEquals(Color.rgb(0x12, 0x34, 0x56), category("a", "123456").color());
        assertEquals(Color.WHITE, category("a", null).color());
    }
}
