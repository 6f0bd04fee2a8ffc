/*
 * Marker interface bounding the view type of BasePresenter and its hosts.
 */
package ru.drarerex.core_ui.ui.base

interface BaseView
