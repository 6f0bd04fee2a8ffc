package app.contexts

import ut.e_2

/**
 * Contexts that carry a class descriptor, as ClassTypeKey does.
 */
internal interface HasClassDescriptor : Context {
    val classDescriptor: e_2
}
