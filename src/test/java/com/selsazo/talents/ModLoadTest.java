/*
 * Checks that starting the mod writes talents.common.json5, talents.lockItems.json5 and
 * talents.itemTagsLock.json5 into the config directory with their default values and comments. It
 * also checks that a value edited on disk is read back by HandlerCommonConfig.HANDLER.load(),
 * while keys left alone keep their defaults.
 */
package com.selsazo.talents;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selsazo.talents.handler.HandlerCommonConfig;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.fml.loading.FMLPaths;

import org.junit.jupiter.api.Test;

class ModLoadTest {
    @Test
    void loadWritesTheThreeConfigFilesWithDefaultsAndComments() throws Exception {
        TestServer.start();
        String common = TestServer.read("talents.common.json5");
        assertTrue(common.contains("// Aptitudes Max Level"));
        assertTrue(common.contains("\"aptitudeMaxLevel\": 32"));
        assertTrue(TestServer.read("talents.lockItems.json5").contains("minecraft:beacon"));
        assertTrue(TestServer.read("talents.itemTagsLock.json5").contains("\"itemtagsList\": []"));
    }

    @Test
    void anEditedValueIsReadBackOnLoad() throws Exception {
        TestServer.start();
        Path file = FMLPaths.CONFIGDIR.get().resolve("talents.common.json5");
        String original = Files.readString(file);
        try {
            // Only the exact text "aptitudeMaxLevel": 32 is replaced. If start() wrote a different
            // default, replace would change nothing and the check for 40 would fail.
            Files.writeString(file, original.replace("\"aptitudeMaxLevel\": 32", "\"aptitudeMaxLevel\": 40"));
            HandlerCommonConfig.HANDLER.load();
            assertEquals(40, HandlerCommonConfig.HANDLER.instance().aptitudeMaxLevel);
            assertEquals(256, HandlerCommonConfig.HANDLER.instance().playersMaxGlobalLevel);
        } finally {
            // Writing the original text back and reloading puts the default of 32 back, because
            // the server and config stay live for later tests in the same run.
            Files.writeString(file, original);
            HandlerCommonConfig.HANDLER.load();
        }
    }
}
