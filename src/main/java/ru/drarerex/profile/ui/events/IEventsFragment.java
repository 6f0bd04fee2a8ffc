/*
 * Declares the view contract for showing the selected event type.
 */
package ru.drarerex.profile.ui.events;

import moxy.MvpView;

import ru.drarerex.core.model.entity.EventType;

public interface IEventsFragment extends MvpView {

    void showSelectedType(EventType eventType);

}
