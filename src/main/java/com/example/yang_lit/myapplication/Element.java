/*
 * Holds one dictionary record parsed by MainActivity: its list position plus the term, related
 * name, definition and image asset name.
 */
package com.example.yang_lit.myapplication;

class Element {

    public int index;
    public String term;
    public String aka;
    public String definition;
    public String image;

    Element(int index, String term, String aka, String definition, String image) {
        this.index = index;
        this.term = term;
        this.aka = aka;
        this.definition = definition;
        this.image = image;
    }

}
