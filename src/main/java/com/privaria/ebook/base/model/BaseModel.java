package com.privaria.ebook.base.model;

/**
 * Common model with a type and a name.
 */
public class BaseModel {
    private String type;
    private String name;

    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }
}
