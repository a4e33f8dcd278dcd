#!/bin/bash
# The start command: builds the app, then runs it inside Robolectric (its host) for a person to
# use, with the stand-in servers on this machine. Commands are read from standard input (see
# tools/start/host/Session.java); screens are printed and saved as PNG files in target/screens.
set -euo pipefail
cd "$(dirname "$0")/.."
# A second start that joins a running one (--join) uses the build the first one made.
if [ "${1:-}" != "--join" ] || [ ! -f target/test-cp.txt ]; then
    mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test-cp.txt -Dmdep.includeScope=test >&2 < /dev/null
fi
exec java -Xmx3g --add-opens=java.base/java.io=ALL-UNNAMED -Djava.library.path=target/native -Drobolectric.usePreinstrumentedJars=false \
    -cp "target/test-classes:target/classes:$(cat target/test-cp.txt)" host.Start "$@"
