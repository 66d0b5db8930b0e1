/*
 * Declares an empty final class that holds no constants or members.
 */
package com.alpha.common.ui.activity.agentCenter.manage;

public final class AgentManageConstants {
}
