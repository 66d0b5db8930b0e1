package com.alpha.origin.entity.homepage;

/**
 * Centre share tab of the home bar: a TabItem, of which the bar reads the title and the selected
 * and unselected icon URLs.
 */
public class HomeShareTab extends TabItem {
}
