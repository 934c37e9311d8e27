/*
 * Pairs a folder name with a raw list of pages; the constructor keeps the given list itself rather
 * than a copy.
 */
package model;

import java.util.ArrayList;

/**
 * The pages of one topic folder: the folder name and its TopicItems.
 */
public final class ColoringHost {
    public final String name;
    public final ArrayList items;

    public ColoringHost(String name, ArrayList items) {
        this.name = name;
        this.items = items;
    }
}
