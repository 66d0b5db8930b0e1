/*
 * Builder whose createState returns a fresh State object on each call.
 */
package entity;

import builders.BaseBuilder;

import model.State;

public class StateFactory extends BaseBuilder {
   public State createState() {
      return new State();
   }
}
