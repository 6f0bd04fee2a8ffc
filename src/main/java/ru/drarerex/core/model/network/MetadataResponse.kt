/*
 * Pairs a non-nullable Field with an optional list of regions, which may be null.
 */
package ru.drarerex.core.model.network

class MetadataResponse(val fields: Field, val regions: List<Region>?)
