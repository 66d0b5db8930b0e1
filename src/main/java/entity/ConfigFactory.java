/*
 * Builder whose createState returns a fresh Config on each call.
 */
package entity;

import builders.BaseBuilder;

import model.Config;

public class ConfigFactory extends BaseBuilder {
   public Config createState() {
      return new Config();
   }
}
