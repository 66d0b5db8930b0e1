/*
 * Turns each entry name in a state into an EntryImpl: defaults applied, fields populated by name,
 * binding attached, source copied.
 */
package entity;

import builders.BaseBuilder;

import core.Entity;
import core.EntityUtils;
import core.StateBinder;

import impl.EntryImpl;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

import model.EntryState;

import states.BaseState;

public class EntryBuilder extends BaseBuilder {
   /**
    * With at least one name the state must be an EntryState, or the cast throws
    * ClassCastException; entries keep name order, and no names gives an empty list.
    */
   public Collection<Entity> buildEntries(BaseState state) {
      LinkedList entries = new LinkedList();
      Iterator iterator = state.getEntryNames().iterator();

      while(iterator.hasNext()) {
         String name = (String)iterator.next();
         EntryImpl entry = new EntryImpl();
         EntityUtils.applyDefaults(entry, ((EntryState)state).getDefaults());
         EntityUtils.populate(state, entry, name);
         StateBinder.bind(((EntryState)state).getBinding(), entry);
         entries.add(entry);
         entry.setSource(state.getSource());
      }

      return entries;
   }

   public EntryState createState() {
      return new EntryState();
   }
}
