#!/usr/bin/env bash
# Unpacks the .aar libraries that Maven fetched: their classes go into the main (or, for the
# test-only monitor, a separate) classes folder, and aapt packages their resources with the app's
# own into the resource APK that Robolectric reads. No R is generated for the app's package: its
# R$* source files hold the ids, which res/values/public.xml pins.
# Usage: package-resources.sh <build dir> <classes dir> <framework-res.apk>
set -euo pipefail
T=$1 C=$2 FRAMEWORK=$3
rm -rf "$T/aar" "$T/generated-sources/aapt"
mkdir -p "$T/aar" "$C" "$T/generated-sources/aapt"
res=() pkgs=''
for f in "$T"/aars/main/*.aar "$T"/aars/test/*.aar; do
    d=$T/aar/$(basename "$f" .aar)
    mkdir -p "$d"
    (cd "$d" && jar xf "$f")
done
for d in "$T"/aar/*; do
    [ "$(basename "$d")" = monitor ] && continue
    (cd "$C" && jar xf "$d/classes.jar" && for j in "$d"/libs/*.jar; do [ -f "$j" ] && jar xf "$j"; done; rm -rf META-INF)
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        # this aapt knows ids only in the <item type="id"> form
        find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
        res+=(-S "$d/res")
    fi
    # an R for each library whose code reads resources, its own or its dependencies'
    if [ -s "$d/R.txt" ]; then
        pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    fi
done
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I "$FRAMEWORK" -F "$T/resources.ap_" -m -J "$T/generated-sources/aapt" ${pkgs:+--extra-packages "${pkgs#:}"}
rm -f "$T/generated-sources/aapt/com/quaviro/tour/party/crazy/free/R.java"
