/*
 * Declares HeaderView, an empty interface with no members to implement.
 */
package com.alpha.common.ui.fragment.homePage

interface HeaderView
