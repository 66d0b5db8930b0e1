/*
 * Loads one page of help articles of a type, with lifecycle callbacks.
 */
package app.helpcenter;

import app.base.LifecycleCallbacks;

public interface HelpListLoader extends LifecycleCallbacks {

    void loadHelpList(String questionsType,int current,int size,boolean loadMore);

}
