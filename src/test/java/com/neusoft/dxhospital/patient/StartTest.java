package com.neusoft.dxhospital.patient;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.neusoft.dxhospital.patient.main.NXHomeActivity;

import org.junit.Test;

/** The program's start: NioxApplication and the launcher reach the home screen, filled from the server. */
public class StartTest extends AppTest {
    @Test
    public void startShowsHomeFilledFromServer() {
        NXHomeActivity home = startApp();
        final View root = home.getWindow().getDecorView();
        // Both texts come from the server after start; checking at once would see a home without
        // them.
        waitUntil("news and announcements", () -> texts(root).contains("春季过敏高发，如何科学防护")
                && texts(root).contains("端午节门诊安排"));
        // the menu keeps the entries the hospital's service codes (getHosp) offer
        assertTrue(texts(root).contains("报告查询"));
    }
}
