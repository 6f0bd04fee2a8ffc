package backend

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** The fragments of [fm], and theirs nested in each (child fragment managers), parents first. */
fun allFragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }
