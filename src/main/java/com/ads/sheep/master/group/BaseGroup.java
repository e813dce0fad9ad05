/*
 * A common scene2d Group supertype for the game's panels; it adds no members.
 */
package com.ads.sheep.master.group;

import com.badlogic.gdx.scenes.scene2d.Group;

public abstract class BaseGroup extends Group {

}
