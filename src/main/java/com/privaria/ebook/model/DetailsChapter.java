/*
 * Chapter details model with no members of its own beyond BaseModel.
 */
package com.privaria.ebook.model;

import com.privaria.ebook.base.model.BaseModel;

public class DetailsChapter extends BaseModel {
}
