package ru.drarerex.core.model.network

/** The answer to a sent location; callers read nothing from it. */
class GeoLocationSending
