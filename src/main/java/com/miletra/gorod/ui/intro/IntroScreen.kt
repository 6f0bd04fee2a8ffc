/*
 * Renders an intro flow inside ScreenStateView: a horizontal pager of slides, or a fixed logo page
 * when the slide list is null. Both paths end in ActionsBlock. Its filled button reports
 * onCheck(true) from the last slide and onCheck(false) from the fixed page, and its outlined
 * button calls onNext. On the pager, system back steps to the previous slide and, only from the
 * first slide, invokes the callback passed in as onSkip. The top-right icon reports the current
 * page index through onPage on every page except the last. The current page lives only in the
 * pager state remembered inside Pages.
 */
package com.miletra.gorod.ui.intro

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import kotlinx.coroutines.launch
import ru.drarerex.auth.R
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.IntroSplashScreenSlide
import ru.drarerex.core_ui.compose.Blue_0033A0
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.Grey_4B4B49
import ru.drarerex.core_ui.compose.Grey_E2E5EB
import ru.drarerex.core_ui.compose.wixDisplay as WixDisplay
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.core_ui.compose.components.HtmlText
import ru.drarerex.core_ui.compose.components.ScreenStateView
import ru.drarerex.core_ui.compose.components.buttons.ButtonState

@Composable
@OptIn(ExperimentalFoundationApi::class)
fun IntroScreen(
    state: IntroScreenState = IntroScreenState(screenState = ScreenState.None),
    onBack: () -> Unit = {},
    onSkip: () -> Unit = {},
    onPage: (Int) -> Unit = {},
    onCheck: (Boolean) -> Unit = {},
    onNext: () -> Unit = {},
) {
    // ScreenStateView gets onBack as its retry action, so retrying there runs the same callback
    // the caller uses for leaving.
    ScreenStateView(
        onRetry = onBack,
        state = state.screenState,
    ) {
        if (state.slides != null) {
            // Arguments are positional: onSkip goes into the parameter Pages calls onBack, so it
            // is what fires when system back is pressed on the first slide.
            Pages(state.slides, onSkip, onPage, onCheck, onNext)
        } else {
            DefaultPage(onCheck = onCheck, onClick = onNext)
        }
    }
}

@Composable
@ExperimentalFoundationApi
private fun Pages(
    slides: List<IntroSplashScreenSlide>,
    onBack: () -> Unit,
    onPage: (Int) -> Unit,
    onCheck: (Boolean) -> Unit,
    onNext: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .statusBarsPadding()
    ) {
        // The pageCount lambda lets the pager read slides.size on demand, and the dot loop below
        // uses the same count.
        val pagerState = rememberPagerState(pageCount = { slides.size })
        val scope = rememberCoroutineScope()

        // System back goes to the previous slide, or leaves the screen from the first one
        BackHandler {
            if (pagerState.currentPage > 0) {
                // animateScrollToPage is a suspend call, so it is launched in the composition's
                // coroutine scope instead of running directly in the back callback.
                scope.launch {
                    pagerState.animateScrollToPage(pagerState.currentPage - 1)
                }
            } else {
                onBack()
            }
        }

        // Only the last slide gets enabled = true. With 3 slides that is index 2, so the gradient
        // and action buttons appear on that page alone.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize()
        ) { index ->
            IntroPage(
                slide = slides[index],
                enabled = slides.count() - 1 == index,
                onCheck = onCheck,
                onNext = onNext,
            )
        }

        Image(
            painter = painterResource(id = R.drawable.pict_close_black_16_new),
            contentDescription = null,
            modifier = Modifier
                .clickableNoRipple {
                    // On the last page the icon is fully transparent but still laid out and
                    // tappable, so this check makes the tap do nothing there. On other pages the
                    // current index goes to onPage, for example 0 on the first of three slides.
                    if (pagerState.pageCount - 1 != pagerState.currentPage) onPage(pagerState.currentPage)
                }
                .padding(start = 24.dp, top = 6.dp, end = 24.dp, bottom = 16.dp)
                .align(Alignment.TopEnd)
                .alpha(if (pagerState.pageCount - 1 == pagerState.currentPage) 0f else 1f)
        )

        // With a single slide the indicator row is made transparent rather than removed, so it
        // still keeps its height and spacing.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp)
                .alpha(if (slides.size > 1) 1f else 0f),
            horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Draws one dot per page. The current page's dot is darker and 8dp, against 6.7dp for
            // the others.
            for (index in 0 until pagerState.pageCount) {
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(
                            if (pagerState.currentPage == index) {
                                Grey_4B4B49
                            } else {
                                Grey_E2E5EB
                            }
                        )
                        .size(if (pagerState.currentPage == index) 8.dp else 6.7.dp)
                )
            }
        }
    }
}

/**
 * Places a bottom-aligned image behind the title and HTML body, and each nullable slide field
 * falls back to an empty value. The actions overlay is drawn on top, and only when enabled is
 * true.
 */
@Composable
private fun IntroPage(
    slide: IntroSplashScreenSlide?,
    enabled: Boolean,
    onCheck: (Boolean) -> Unit = {},
    onNext: () -> Unit = {},
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        AsyncImage(
            model = slide?.image ?: "",
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 42.dp),
            verticalArrangement = Arrangement.spacedBy(30.dp)
        ) {
            Text(
                text = slide?.name ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 32.dp, end = 37.dp),
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.W700,
                    fontFamily = WixDisplay,
                    lineHeight = 36.sp,
                )
            )

            HtmlText(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 32.dp, end = 27.dp),
                LocalContext.current,
                slide?.body ?: ""
            )
        }

        // BottomGradient is composed before ActionsBlock, so the buttons sit over the white fade
        // that covers the lower part of the image.
        if (enabled) {
            BottomGradient()
            ActionsBlock(
                modifier = Modifier.align(Alignment.BottomCenter),
                enabled = true,
                onCheck = onCheck,
                onClick = onNext
            )
        }
    }
}

@Composable
private fun DefaultPage(
    onCheck: (Boolean) -> Unit = {},
    onClick: () -> Unit = {}
) {
    // The two equal-weight spacers split the free height evenly. This centres the first logo
    // vertically in the area above the second image and the buttons.
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        Spacer(modifier = Modifier.weight(1f))
        Image(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            painter = painterResource(id = R.drawable.pict_intro_logo),
            contentDescription = null,
            contentScale = ContentScale.FillWidth
        )
        Spacer(modifier = Modifier.weight(1f))
        Image(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            painter = painterResource(id = R.drawable.pict_logo_test),
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(32.dp))
        // Passing enabled = false makes the filled button report onCheck(false), the only
        // difference callers see between this page and the last slide.
        ActionsBlock(
            modifier = Modifier,
            enabled = false,
            onCheck = onCheck,
            onClick = onClick
        )
    }
}

@Composable
private fun BoxScope.BottomGradient() {
    // Gradient stops are measured from the bottom edge. The lower 51% of the 374dp band is solid
    // white, and it fades to fully transparent at the band's top.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(374.dp)
            .align(Alignment.BottomCenter)
            .background(
                brush = Brush.verticalGradient(
                    0F to Color.White,
                    0.51F to Color.White,
                    1F to Color.White.copy(alpha = 0f),
                    // drawn from the bottom edge upwards
                    startY = Float.POSITIVE_INFINITY,
                    endY = 0f
                )
            )
    )
}

/**
 * enabled disables nothing here; it is only forwarded as the argument to onCheck when the filled
 * button is clicked.
 */
@Composable
private fun ActionsBlock(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onCheck: (Boolean) -> Unit,
    onClick: () -> Unit = {}
) {
    Column(
        modifier = modifier.navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ButtonState(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(id = R.string.intro_sign_in_part_2),
            enabledBackground = Blue_0033A0,
            enabledTextColor = Color.White,
            textSize = 16.sp,
            cornerRadius = 10.dp,
            onClick = { onCheck(enabled) }
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Builds the outlined secondary action from a bordered 52dp Box with a no-ripple click
        // that calls onClick.
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .border(1.dp, Blue_0033A0, RoundedCornerShape(12.dp))
                .fillMaxWidth()
                .height(52.dp)
                .clickableNoRipple { onClick() },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(id = R.string.auth_intro_troika_replenish_btn),
                style = GorodTextStyle.h4.copy(color = Blue_0033A0, fontSize = 16.sp)
            )
        }
        Spacer(modifier = Modifier.height(36.dp))
    }
}

@Composable
@Preview
private fun IntroScreenPreview() {
    // Uses two slides so that the indicator dots are visible and the second page shows the action
    // buttons.
    IntroScreen(
        state = IntroScreenState(
            screenState = ScreenState.None,
            slides = listOf(
                IntroSplashScreenSlide(0L, "name", "body", null, "", false, null, null),
                IntroSplashScreenSlide(0L, "name", "body", null, "", false, null, null),
            )
        )
    )
}

@Composable
@Preview
private fun IntroPagePreview() {
    // Sets enabled = true so that a single page renders with the gradient and the action buttons.
    IntroPage(
        slide = IntroSplashScreenSlide(0L, "name", "body", null, "", false, null, null),
        enabled = true
    )
}

@Composable
@Preview
private fun IntroDefaultPagePreview() {
    DefaultPage()
}
