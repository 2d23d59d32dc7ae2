/*
 * Maps UI text keys to fixed English and Chinese strings and picks the table by language code.
 */
package com.taotao.healthtracker.ui

// The app's texts by key in Chinese ("zh") and English (any other language); an unknown key shows as itself.
object L10n {
    /**
     * Each key used by the screens should be in both maps; a key missing from one map shows as the
     * raw key in that language only.
     */
    private val en = mapOf(
        "nav_add" to "Add", "nav_history" to "History", "nav_stats" to "Stats", "nav_settings" to "Settings",
        "cancel" to "Cancel", "delete" to "Delete", "delete_confirm" to "Delete the selected records?",
        "ActiveProfile" to "Switch Profile", "save" to "Save", "export" to "Export", "import" to "Import CSV",
        "choose_file" to "Choose File", "sbp" to "Systolic", "dbp" to "Diastolic", "hr" to "Heart Rate",
        "weight" to "Weight", "glucose" to "Blood Glucose", "uric" to "Uric Acid", "bp" to "Blood Pressure",
        "count" to "Count", "avg" to "Avg", "min" to "Min", "max" to "Max", "name" to "Name", "language" to "Language"
    )
    private val zh = mapOf(
        "nav_add" to "记录", "nav_history" to "历史", "nav_stats" to "统计", "nav_settings" to "设置",
        "cancel" to "取消", "delete" to "删除", "delete_confirm" to "删除所选记录？",
        "ActiveProfile" to "切换用户", "save" to "保存", "export" to "导出", "import" to "导入CSV",
        "choose_file" to "选择文件", "sbp" to "收缩压", "dbp" to "舒张压", "hr" to "心率",
        "weight" to "体重", "glucose" to "血糖", "uric" to "尿酸", "bp" to "血压",
        "count" to "次数", "avg" to "平均", "min" to "最低", "max" to "最高", "name" to "姓名", "language" to "语言"
    )

    /**
     * Only the exact code "zh" selects Chinese, so "ZH" or "zh-CN" get English; for example
     * get("avg", "zh") gives 平均 and get("unknown", "en") gives "unknown".
     */
    fun get(key: String, lang: String): String = (if (lang == "zh") zh else en)[key] ?: key
}
