/*
 * Holds a selectable flag and a list of OperatorButton. selectable reads false and the list reads
 * null until set.
 */
package com.alpha.origin.entity.betting;

import java.util.List;

public class PositionBarConfig {
	private boolean selectable;
	private List<OperatorButton> btns;

	public boolean isSelectable() {
		return selectable;
	}

	public List<OperatorButton> getBtns() {
		return btns;
	}

	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
	}

	public void setBtns(List<OperatorButton> btns) {
		this.btns = btns;
	}
}
