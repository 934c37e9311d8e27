/*
 * code and name are fixed at construction; selected starts false and is the only field that can
 * change afterwards.
 */
package model;

/**
 * One row of the language list: the locale code, the name shown, and whether it is marked.
 */
public final class LanguageModel {
    public final String code;
    public final String name;
    public boolean selected;

    public LanguageModel(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
