package app.descriptors

import ut.b_2
import ut.e_2
import ut.u0_2
import ut.z0_2
import vt.g_2

/**
 * The flag passed is whether a setter exists. The name comes from nameHolder.
 */
internal class ValueParameterDescriptorImpl(
    containingDeclaration: e_2,
    private val property: z0_2,
    private val setter: z0_2?,
    private val nameHolder: u0_2
) : ValueParameterBase(
    containingDeclaration,
    g_2.c8.b(),
    property.i(),
    property.getVisibility(),
    setter != null,
    nameHolder.getName(),
    property.d(),
    null,
    b_2.a_2.DECLARATION,
    false,
    null
)
