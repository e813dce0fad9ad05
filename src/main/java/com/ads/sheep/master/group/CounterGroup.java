package com.ads.sheep.master.group;

import com.ads.sheep.master.GameAssets;
import com.ads.sheep.master.LevelData;
import com.ads.sheep.master.actor.LevelView;

public final class CounterGroup extends BaseGroup {

    private LevelView item;

    private int level;

    private int count;

    public CounterGroup(final int level, final int count, final String name) {
        setName(name);

        this.level = level;
        this.count = count;

        item = new LevelView(count);
        addActor(item);
    }

    /**
     * Replaces the view with one for the next count, and level rises at each checkpoint. Once
     * level reaches MAX_LEVEL, no new view is added and the group is left empty.
     */
    public void advance() {
        item.remove();
        count++;

        if (LevelData.isCheckpoint(count)) {
            level++;
        }

        if (level < GameAssets.pageCount) {
            item = new LevelView(count);
            addActor(item);
        }
    }

    public int getCount() {
        return count;
    }

    /**
     * Unlike advance, this always rebuilds the view, even at MAX_LEVEL.
     */
    public void setState(final int level, final int count) {
        this.level = level;
        this.count = count;

        item.remove();
        item = new LevelView(this.count);
        addActor(item);
    }
}
