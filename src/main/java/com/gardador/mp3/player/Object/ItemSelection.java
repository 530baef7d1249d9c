/*
 * Selectable list entry that carries a label, a position and a selected flag. equals compares
 * labels only, so entries with the same label are equal whatever their position or selection. The
 * label starts empty, so equals has a string to compare unless setLabel(null) was called.
 */
package com.gardador.mp3.player.Object;

public final class ItemSelection {


	private String label = "";
	private boolean selected = false;
	private int position;

	public void setPosition(int i) {
		this.position = i;
	}
	public void setLabel(String l) {
		this.label = l;
	}
	public void setSelected(boolean s) {
		this.selected = s;
	}
	public boolean isSelected() {
		return this.selected;
	}
	public String getLabel() {
		return this.label;
	}
	public int getPosition(){
		return this.position;
	}
	@Override
	public boolean equals(Object other){
		if(other != null && other instanceof ItemSelection){
			return this.label.equals(((ItemSelection)other).label);
		}
		return false;
	}
}
