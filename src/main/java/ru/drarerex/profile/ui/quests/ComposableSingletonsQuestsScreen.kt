/*
 * Holds a shared composable lambda that draws a left-arrow icon centred in a white 32dp circle.
 * Because it is a val in an object, the same lambda instance is reused each time it is referenced.
 */
package ru.drarerex.profile.ui.quests

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.drarerex.profile.R

object ComposableSingletonsQuestsScreenKt {

  // Back arrow icon inside a 32dp circle (QuestsScreen.kt:73)
  internal val backArrowIcon: @Composable () -> Unit = {
    Box(contentAlignment = Alignment.Center, modifier = Modifier.size(32.dp).clip(CircleShape).background(Color.White)) {
      // A null contentDescription means accessibility services treat the icon as decorative and
      // skip it.
      Icon(painter = painterResource(R.drawable.pict_full_arow_left_black_22),
          contentDescription = null)
    }
  }
}
