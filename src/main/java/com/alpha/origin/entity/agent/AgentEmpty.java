/*
 * Declares a final class with no fields or methods, so it carries no data.
 */
package com.alpha.origin.entity.agent;

public final class AgentEmpty {
}
