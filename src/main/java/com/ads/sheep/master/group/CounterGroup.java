package com.ads.sheep.master.group;

import com.ads.sheep.master.GameAssets;
import com.ads.sheep.master.LevelData;
import com.ads.sheep.master.actor.LevelView;

public final class CounterGroup extends BaseGroup {

    private LevelView item;

    private int page;

    private int count;

    public CounterGroup(final int page, final int count, final String name) {
        setName(name);

        this.page = page;
        this.count = count;

        item = new LevelView(count);
        addActor(item);
    }

    /**
     * Replaces the view with one for the next count, and page rises at each checkpoint. Once
     * page reaches pageCount, no new view is added and the group is left empty.
     */
    public void advance() {
        item.remove();
        count++;

        if (LevelData.isCheckpoint(count)) {
            page++;
        }

        if (page < GameAssets.pageCount) {
            item = new LevelView(count);
            addActor(item);
        }
    }

    public int getCount() {
        return count;
    }

    /**
     * Unlike advance, this always rebuilds the view, even at pageCount.
     */
    public void setState(final int page, final int count) {
        this.page = page;
        this.count = count;

        item.remove();
        item = new LevelView(this.count);
        addActor(item);
    }
}
