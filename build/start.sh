#!/usr/bin/env bash
# Starts the program: builds it, then launches the manifest's launcher activity under Robolectric (the Android host)
# and follows the screens it opens, printing their texts and writing a PNG of each under target/screens. The app's
# backends are the replacement server in stubs/server, started first on a free loopback port and stopped at the end.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B -ntp test-compile
mvn -q -B -ntp dependency:build-classpath -Dmdep.outputFile=target/test-cp.txt -Dmdep.includeScope=test >/dev/null
rm -f target/app-server.url
java -Djava.library.path=target/native -cp "target/classes:$(cat target/test-cp.txt)" server.AppServer \
  >target/app-server.url 2>target/app-server.log &
server_pid=$!
trap 'kill "$server_pid" 2>/dev/null || true' EXIT
for _ in $(seq 100); do [ -s target/app-server.url ] && break; sleep 0.1; done
server_url=$(head -n 1 target/app-server.url)
echo "Replacement server: $server_url"
java -Dapp.server="$server_url" -Dfiletransfer.host=127.0.0.1 -Dfiletransfer.broadcast=127.0.0.1 -Darp.table=stubs/net/arp \
  -Drobolectric.usePreinstrumentedJars=false -Djava.library.path=target/native \
  -cp "target/test-classes:target/classes:$(cat target/test-cp.txt)" mobi.zennora.launch.Launcher "$@"
