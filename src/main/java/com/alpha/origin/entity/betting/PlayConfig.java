/*
 * Gathers the settings for one play: its type and name, the ball layout rows, per-ball styles,
 * odds rates, display flags, format strings, a cost amount, and the position bar and toolbar
 * configs. Each field has a plain getter and setter that store and return values unchanged, with
 * no checks linking one field to another. The class itself is not Parcelable, although BallRow,
 * BallItem2, OddsItem and OperatorButton are.
 */
package com.alpha.origin.entity.betting;

import java.util.List;
import java.util.Map;

public class PlayConfig {	
	private String layoutBallKeys;
	private List<OddsItem> rates;
	private boolean showRates;
	/**
	 * Each list entry is its own map from a string key to a BallItem2, so one play can carry
	 * several separate style maps.
	 */
	private List<Map<String, BallItem2>> ballStyle;
	/**
	 * Rows are BallRow objects. A row built with its no-arg constructor starts with muti and
	 * repeatable set to true.
	 */
	private List<BallRow> layout;
	private String rulefile;
	private String playType;
	private String playName;
	private String showBallType;
	private String optballs;
	private boolean zodiac;
	private String format;
	private String bettingFormat;
	private String tips;
	/**
	 * A plain double that defaults to 0.0. No rounding or range check is applied when it is set.
	 */
	private double costAmount;
	private String rateType;
	/**
	 * Stays null unless set. The position bar and the toolbar are separate objects, each with its
	 * own selectable flag and button list.
	 */
	private PositionBarConfig positionbar;
	private ToolbarConfig toolbar;
	
	public List<Map<String, BallItem2>> getBallStyle() {
		return ballStyle;
	}

	public List<BallRow> getLayout() {
		return layout;
	}

	public String getRulefile() {
		return rulefile;
	}

	public String getPlayType() {
		return playType;
	}

	public String getPlayName() {
		return playName;
	}

	public String getLayoutBallKeys() {
		return layoutBallKeys;
	}

	public List<OddsItem> getRates() {
		return rates;
	}

	public boolean isShowRates() {
		return showRates;
	}

	public String getShowBallType() {
		return showBallType;
	}

	public String getOptballs() {
		return optballs;
	}

	public boolean isZodiac() {
		return zodiac;
	}

	public String getFormat() {
		return format;
	}

	public String getTips() {
		return tips;
	}

	public double getCostAmount() {
		return costAmount;
	}

	public void setBallStyle(List<Map<String, BallItem2>> ballStyle) {
		this.ballStyle = ballStyle;
	}

	public void setLayout(List<BallRow> layout) {
		this.layout = layout;
	}

	public void setRulefile(String rulefile) {
		this.rulefile = rulefile;
	}

	public void setPlayType(String playType) {
		this.playType = playType;
	}

	public void setPlayName(String playName) {
		this.playName = playName;
	}

	public void setLayoutBallKeys(String layoutBallKeys) {
		this.layoutBallKeys = layoutBallKeys;
	}

	public void setRates(List<OddsItem> rates) {
		this.rates = rates;
	}

	public void setShowRates(boolean showRates) {
		this.showRates = showRates;
	}

	public void setShowBallType(String showBallType) {
		this.showBallType = showBallType;
	}

	public void setOptballs(String optballs) {
		this.optballs = optballs;
	}

	public void setZodiac(boolean zodiac) {
		this.zodiac = zodiac;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}

	public void setCostAmount(double costAmount) {
		this.costAmount = costAmount;
	}

	public String getRateType() {
		return rateType;
	}

	public void setRateType(String rateType) {
		this.rateType = rateType;
	}

	public PositionBarConfig getPositionbar() {
		return positionbar;
	}

	public ToolbarConfig getToolbar() {
		return toolbar;
	}

	public void setPositionbar(PositionBarConfig positionbar) {
		this.positionbar = positionbar;
	}

	public void setToolbar(ToolbarConfig toolbar) {
		this.toolbar = toolbar;
	}

	public String getBettingFormat() {
		return bettingFormat;
	}

	public void setBettingFormat(String bettingFormat) {
		this.bettingFormat = bettingFormat;
	}
}
