package com.garvelia.gif.core

import android.content.Context
import com.lorretec.LogUtils
import com.garvelia.gif.R
import com.tencent.bugly.crashreport.CrashReport
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * 以进程方式执行 native 库目录下的 libgifsicle.so（evdeto 命令）。
 */
object EvdetoCompressor {

    /**
     * 执行 evdeto 命令并返回执行结果
     * 
     * @param context 上下文对象，用于获取系统信息和字符串资源
     * @param arguments 执行 evdeto 所需的完整命令参数列表
     * @return EvdetoCompressResult 包含命令执行结果信息
     */
    fun runEvdeto(context: Context, arguments: ArrayList<String>): EvdetoCompressResult {
        val libDir = context.applicationInfo.nativeLibraryDir
        val bin = "$libDir/libgifsicle.so"
        // This is joined before the first argument is swapped, so the reported command still
        // starts with "evdeto". Arguments containing spaces are not quoted.
        val cmd = arguments.joinToString(" ")
        
        return try {
            // 将命令第一个参数 evdeto 替换为 native 库目录下的 libgifsicle.so
            val cmd2 = ArrayList(arguments)
            // Only an exact first argument "evdeto" is replaced. An empty list makes start()
            // throw, which the catch below reports.
            if (cmd2.isNotEmpty() && cmd2[0] == "evdeto") cmd2[0] = bin

            val process = ProcessBuilder(cmd2).apply {
                val environment = environment()
                // Lets the dynamic loader find other shared libraries shipped in the same native
                // directory.
                environment["LD_LIBRARY_PATH"] = libDir
            }.redirectErrorStream(true).start()

            val errOut = StringBuilder()
            // The output is drained fully before waitFor, so the child cannot stall on a full
            // pipe.
            BufferedReader(InputStreamReader(process.inputStream)).use { reader ->
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    errOut.append(line).append("\n")
                }
            }

            val exitCode = process.waitFor()
            if (exitCode == 0) {
                // Captured output is dropped on success.
                EvdetoCompressResult(cmd, true, "")
            } else {
                // If the process printed nothing, the exit-code message is used instead.
                val error = errOut.toString().ifBlank { context.getString(R.string.evdeto_exec_failed_exit_code, exitCode) }
                EvdetoCompressResult(cmd, false, error)
            }
        } catch (e: Exception) {
            LogUtils.log("evdetoLossy() failed: " + e.message)
            CrashReport.postCatchedException(Throwable("evdetoLossy() failed: ${e.message}"))
            EvdetoCompressResult(cmd, false, context.getString(R.string.evdeto_execution_failed_msg, e.message))
        }
    }
}
