#!/usr/bin/env bash
# Starts the program: builds it, then launches the manifest's launcher activity under Robolectric (the Android host)
# and follows the screens it opens, printing their texts and writing a PNG of each under target/screens.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B -ntp test-compile
mvn -q -B -ntp dependency:build-classpath -Dmdep.outputFile=target/test-cp.txt -Dmdep.includeScope=test >/dev/null
java -Drobolectric.usePreinstrumentedJars=false -Djava.library.path=target/native \
  -cp "target/test-classes:target/classes:$(cat target/test-cp.txt)" mobi.zennora.launch.Launcher
