/*
 * Holds a toolbar type string, a selectable flag and a list of OperatorButton. It has the same
 * fields as PositionBarConfig plus the type field, and each value reads null or false until set.
 */
package com.alpha.origin.entity.betting;

import java.util.List;

public class ToolbarConfig {
	private String type;
	private boolean selectable;
	private List<OperatorButton> btns;

	public String getType() {
		return type;
	}

	public boolean isSelectable() {
		return selectable;
	}

	public List<OperatorButton> getBtns() {
		return btns;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
	}

	public void setBtns(List<OperatorButton> btns) {
		this.btns = btns;
	}

}
