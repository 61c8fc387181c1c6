package com.privaria.ebook.viewmodel.item;

import android.content.Context;

import com.privaria.ebook.base.vm.BaseAdapterVM;
import com.privaria.ebook.model.Actor;

/**
 * One member of a video chapter's cast.
 */
public class ItemActorVM extends BaseAdapterVM {
    private Actor actor;

    public ItemActorVM(Context context, Object object, int position) {
        super(context, position);
        this.actor = (Actor) object;
    }

    /**
     * Does nothing; the actor is fixed at construction.
     */
    @Override
    public void setData(Object object) {
    }

    public String getName() {
        return actor.getName();
    }

    public String getImage() {
        return actor.getImage();
    }
}
