/*
 * Lazily created singleton. getInstance is synchronized, so concurrent first calls share one
 * instance.
 */
package app.ui.skin;

import app.browser.core.common.base.BaseManager;

public final class SkinManager extends BaseManager {
       private static SkinManager instance;
       public static synchronized SkinManager getInstance(){
          if(instance==null){
              instance=new SkinManager();
         }
        return  instance;
   }
}
