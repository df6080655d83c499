package com.example.yang_lit.myapplication;

class Element {

    public int index;
    public String term;
    public String aka;
    public String definition;
    public String image;

    /**
     * The last three parameters fill aka, definition and image, in that order.
     */
    Element(int index, String term, String phonetic, String said, String bled) {
        this.index = index;
        this.term = term;
        aka = phonetic;
        definition = said;
        image = bled;
    }

}
