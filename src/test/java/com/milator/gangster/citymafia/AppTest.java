/*
 * Checks the packaged resource archive target/app.ap_ against generated build constants by running
 * aapt and searching its text output.
 */
package com.milator.gangster.citymafia;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Scanner;
import org.junit.Test;

public class AppTest {
    private static String dump(String what) throws Exception {
        Process aapt = new ProcessBuilder("aapt", "dump", what, "target/app.ap_").start();
        // The \A delimiter makes the whole output one token, so empty output makes next throw.
        return new Scanner(aapt.getInputStream()).useDelimiter("\\A").next();
    }

    @Test
    public void manifestDeclaresBuildConfig() throws Exception {
        assertTrue(dump("badging").startsWith("package: name='" + BuildConfig.APPLICATION_ID + "' versionCode='"
                + BuildConfig.VERSION_CODE + "' versionName='" + BuildConfig.VERSION_NAME + "'"));
    }

    @Test
    public void packageHoldsEveryResourceOfR() throws Exception {
        // R field names carry underscores where resource names have dots, so the dump is converted
        // the same way before matching.
        String resources = dump("resources").replace('.', '_');
        for (Class<?> type : R.class.getClasses())
            for (Field field : type.getFields())
                assertTrue(field.getName(), resources.contains(":" + type.getSimpleName() + "/" + field.getName() + ":"));
    }
}
