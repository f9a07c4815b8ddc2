package com.solrilia.kitchenstories.ultron

/**
 * Test group between two app instances
 */
enum class TestGroup(val stringValue: String) {
    /**
     * stringValue is sent as the X-Ultron-Test-Group header.
     */
    TEST_GROUP_A("a"), TEST_GROUP_B("b")
}
