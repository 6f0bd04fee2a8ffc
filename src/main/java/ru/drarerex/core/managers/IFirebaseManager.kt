package ru.drarerex.core.managers

import java.io.File

import kr.p_2

interface IFirebaseManager {

    fun getToken(): p_2<String>

    /**
     * The list inside p_2 is nullable, so callers must tell null from empty.
     */
    fun scanBarcode(scanner: wj.a_2, file: File): p_2<List<xj.a_2>?>

}
