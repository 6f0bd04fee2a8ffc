// Waits here (not compiled) until every router MainPresenter injects is bound by a module App loads:
// among those still out are profile, troika top-up, subscription, sim, home and bonus_plus (see build-excludes.txt).
// Then this test goes back into StartTest: a signed-in user with the main screen open is routed
// straight to it from the launcher.

    @Test
    fun signedInUserWithTheMainScreenOpenGoesStraightToIt() {
        api.start()
        GlobalContext.get().get<IPreferences>().isAuthenticated = true
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(MainActivity.isCreated())
        assertEquals(MainActivity::class.java.name, routedTo(startSplash()))
    }

