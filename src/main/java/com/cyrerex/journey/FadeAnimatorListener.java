package com.cyrerex.journey;

class FadeAnimatorListener implements com.d.a.u {
    final ActivityLevel level;

    FadeAnimatorListener(ActivityLevel level) { this.level = level;}
    @Override
    public void a(com.d.a.t animation) {
    }

    @Override
    public void b(com.d.a.t animation) {
        // Re-enables the list that the click listeners check before they act.
        level.startMain(true);

        level.listView.setEnabled(true);
        com.d.c.o.a(level.listView).a(2345L).e(1f);
    }

    @Override
    public void c(com.d.a.t animation) {
    }

    @Override
    public void d(com.d.a.t animation) {
        // A disabled list makes level and advert clicks do nothing.
        level.listView.setEnabled(false);
    }
}
