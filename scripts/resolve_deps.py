#!/usr/bin/env python3
"""Write the flat Maven dependency list for the Android libraries (shared/notes/BUILD-NOTES.md §1).

Maven can't resolve androidx as published (strict ranges, POMs without <type>aar</type>,
nearest-wins). So this reads the roots in scripts/android-deps.txt, fetches POMs and Gradle
.module files with Maven itself, and resolves like Gradle: the highest version wins, [x] is x,
a POM's dependencyManagement (Gradle constraints, imported BOMs) raises modules already in the
graph, the type comes from <packaging>, and Kotlin-multiplatform roots go to their -android/-jvm
artifact (the .module file's available-at; a -jvm artifact is dropped when its -android one is
in the graph). A version ending in !! is used as is.
Each artifact becomes one <dependency> with its version, type and exclusions *:*; plain Maven
jars (POM not written by Gradle, or with a parent) keep Maven's own transitive resolution,
unless the POM that asks for them excludes *:*.
The list replaces what pom.xml holds between the BEGIN/END generated lines, or goes to --out.
"""
import argparse
import collections
import json
import os
import re
import subprocess
import sys
import tempfile
import time
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
REPO = os.path.expanduser('~/.m2/repository')
BEGIN = '<!-- BEGIN generated dependencies: scripts/resolve_deps.py -->'
END = '<!-- END generated dependencies -->'
SCOPES = ['compile', 'provided', 'test']  # best first
GOOGLE = ('androidx.', 'com.google.android', 'com.google.firebase', 'com.google.mlkit')
NO_DEPS = '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
missing = set()  # (g, a, v, ext) the registry doesn't have
cache = {}


def local(g, a, v, ext):
    return f"{REPO}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"


def fetch(wanted):
    """Download (g, a, v, ext) files: a throwaway pom lists them as dependencies of that type."""
    wanted = sorted(wanted)
    while wanted:
        batch, later, keys = [], [], set()
        for g, a, v, ext in wanted:  # one version of a g:a:type per pom
            (later if (g, a, ext) in keys else batch).append((g, a, v, ext))
            keys.add((g, a, ext))
        deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                       f'<type>{ext}</type>{NO_DEPS}</dependency>' for g, a, v, ext in batch)
        with tempfile.TemporaryDirectory() as d:
            with open(f'{d}/pom.xml', 'w') as f:
                f.write('<project><modelVersion>4.0.0</modelVersion><groupId>tmp</groupId><artifactId>fetch</artifactId>'
                        f'<version>1</version><dependencies>{deps}</dependencies></project>')
            r = subprocess.run(['mvn', '-B', '-q', 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve'],
                               cwd=d, capture_output=True, text=True)
        lost = {w for w in batch if not os.path.exists(local(*w))}
        if r.returncode and not lost:
            sys.exit(r.stdout + r.stderr)
        missing.update(lost)
        wanted = later


def plain(v):
    """'[1.7.1]' -> '1.7.1'; another range -> its lower bound (else its upper one)."""
    v = (v or '').strip()
    if v[:1] in ('[', '('):
        lo, _, hi = v.strip('[]()').partition(',')
        v = (lo or hi).strip()
    return '' if '$' in v else v


def vkey(v):
    """Gradle-like order: 1.0-alpha01 < 1.0 < 1.0.1; numbers above words."""
    rank = {'dev': 0, 'rc': 2, 'snapshot': 3, 'final': 4, 'ga': 4, 'release': 4}
    return [(3, int(p)) if p.isdigit() else (1, rank.get(p.lower(), 1), p.lower())
            for p in re.findall(r'\d+|[A-Za-z]+', v)] + [(2,)]


def load(g, a, v, ext, need):
    """The parsed file, None if not fetched yet (then it is added to need), 'missing' if not served."""
    if (g, a, v, ext) in missing:
        return 'missing'
    if (g, a, v, ext) not in cache:
        p = local(g, a, v, ext)
        if not os.path.exists(p):
            need.add((g, a, v, ext))
            return None
        cache[g, a, v, ext] = read_pom(p, g, a, v) if ext == 'pom' else redirect(p)
    return cache[g, a, v, ext]


def read_pom(path, g, a, v):
    text = open(path, 'rb').read()
    root = ET.fromstring(text)
    for el in root.iter():
        el.tag = el.tag.split('}')[-1]
    props = {p.tag: (p.text or '').strip() for p in root.findall('properties/*')}
    props.update({'project.version': v, 'version': v, 'project.groupId': g, 'project.artifactId': a})

    def val(el, tag):
        t = (el.findtext(tag) or '').strip()
        for _ in range(3):
            t = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), t)
        return t

    def deps(path):
        return [dict(g=val(d, 'groupId'), a=val(d, 'artifactId'), v=val(d, 'version'),
                     scope=val(d, 'scope') or 'compile', optional=val(d, 'optional') == 'true',
                     transitive=not any(val(e, 'groupId') == '*' and val(e, 'artifactId') == '*'
                                        for e in d.findall('exclusions/exclusion')))
                for d in root.findall(path)]

    return dict(packaging=val(root, 'packaging') or 'jar', parent=root.find('parent') is not None,
                gradle=b'published-with-gradle-metadata' in text,
                deps=deps('dependencies/dependency'), managed=deps('dependencyManagement/dependencies/dependency'))


def redirect(path):
    """What a Gradle .module file says to use instead of its own artifact: the android (else JVM) variant's
    'available-at' module, or that variant's dependencies when it has no files; () when its files are it."""
    variants = json.load(open(path)).get('variants', [])
    for platform in ('androidJvm', 'jvm'):
        for var in variants:
            at = var.get('attributes', {})
            if (at.get('org.jetbrains.kotlin.platform.type') == platform and at.get('org.gradle.category') == 'library'
                    and at.get('com.android.build.api.attributes.BuildTypeAttr', 'release') == 'release'):
                if 'available-at' in var:
                    return [(var['available-at']['group'], var['available-at']['module'], var['available-at']['version'])]
                if var.get('files'):
                    return ()
                return [(d['group'], d['module'], next(iter(d.get('version', {}).values()), ''))
                        for d in var.get('dependencies', [])]
    return ()


def managed(pom, need, seen=()):
    """g:a -> version from a POM's dependencyManagement, imported BOMs included."""
    out = {}
    for m in pom['managed']:
        if m['scope'] == 'import' and (m['g'], m['a']) not in seen:
            bom = load(m['g'], m['a'], plain(m['v']), 'pom', need)
            if isinstance(bom, dict):
                out.update(managed(bom, need, seen + ((m['g'], m['a']),)))
    out.update({(m['g'], m['a']): plain(m['v']) for m in pom['managed'] if m['scope'] != 'import' and plain(m['v'])})
    return out


def walk(roots, sel, strict, need):
    """One pass over the graph with the versions chosen so far: g:a -> node, requests, constraints."""
    req, cons = collections.defaultdict(set), collections.defaultdict(set)
    nodes, seen = {}, set()
    for g, a, v, s in roots:
        req[g, a].add(v)
    for scope in SCOPES:
        queue = collections.deque(((g, a), True, (g, a)) for g, a, v, s in roots if s == scope)
        while queue:
            ga, transitive, origin = queue.popleft()
            if (ga, True) in seen or (ga, transitive) in seen:
                continue
            seen.add((ga, transitive))
            v = strict.get(ga) or max(req[ga] | {sel.get(ga, '0')}, key=vkey)
            node = nodes.setdefault(ga, dict(scope=scope, origin=origin))
            node['v'] = v
            node['transitive'] = node.get('transitive') or transitive
            pom = load(*ga, v, 'pom', need)
            node['pom'] = pom
            if pom is None:  # its .module too, in the same round: Gradle wrote most of these POMs
                need.add((*ga, v, 'module'))
            if not isinstance(pom, dict):
                continue
            node['leaf'] = pom['parent'] or not (pom['gradle'] or pom['packaging'] == 'aar' or ga[0].startswith(GOOGLE))
            if not transitive or node['leaf']:
                continue
            edges = [d for d in pom['deps'] if d['scope'] in ('compile', 'runtime') and not d['optional']]
            if pom['gradle']:
                to = load(*ga, v, 'module', need)
                if to is None:
                    continue
                if to and to != 'missing' and to[0][:2] != ga:
                    node['virtual'] = True
                    edges = [dict(g=g, a=a, v=dv, transitive=True) for g, a, dv in to]
            node['virtual'] = node.get('virtual') or pom['packaging'] == 'pom'
            versions = managed(pom, need)
            for k, mv in versions.items():
                cons[k].add(mv)
            for d in edges:
                dv = plain(d['v']) or versions.get((d['g'], d['a']))
                if dv:
                    req[d['g'], d['a']].add(dv)
                    queue.append(((d['g'], d['a']), d['transitive'], origin))
    return nodes, req, cons


def resolve(roots):
    strict = {(g, a): v[:-2] for g, a, v, s in roots if v.endswith('!!')}
    roots = [(g, a, v.rstrip('!'), s) for g, a, v, s in roots]
    sel = {}
    while True:
        need = set()
        nodes, req, cons = walk(roots, sel, strict, need)
        if need:
            fetch(need)
            continue
        new = dict(sel)
        for ga in nodes:
            new[ga] = strict.get(ga) or max(req[ga] | cons[ga] | {sel.get(ga, '0')}, key=vkey)
        if new == sel:
            return nodes
        sel = new


def render(nodes, indent):
    lines = []
    for (g, a), n in sorted(nodes.items(), key=lambda kv: (SCOPES.index(kv[1]['scope']), kv[0])):
        pom = n['pom']
        if not isinstance(pom, dict) or n.get('virtual'):
            continue
        if a.endswith('-jvm') and (g, a[:-4] + '-android') in nodes:  # a -jvm POM named it; Gradle takes -android
            continue
        kind = pom['packaging'] if pom['packaging'] in ('aar', 'pom') else 'jar'
        scope = '' if n['scope'] == 'compile' else f"<scope>{n['scope']}</scope>"
        lines.append(f"{indent}<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{n['v']}</version>"
                     f"<type>{kind}</type>{scope}{'' if n['leaf'] and n['transitive'] else NO_DEPS}</dependency>")
    return lines


def main():
    ap = argparse.ArgumentParser(description=__doc__.split('\n')[0])
    ap.add_argument('--deps', default=f'{ROOT}/scripts/android-deps.txt')
    ap.add_argument('--pom', default=f'{ROOT}/pom.xml', help='pom.xml whose generated section is replaced')
    ap.add_argument('--out', help='write the <dependency> lines to this file instead')
    args = ap.parse_args()
    start = time.time()
    roots = []
    for line in open(args.deps):
        line = line.split('#')[0].strip()
        if line:
            g, a, v, *s = line.split(':')
            roots.append((g, a, v, s[0] if s else 'compile'))
    nodes = resolve(roots)

    if args.out:
        lines = render(nodes, '    ')
        with open(args.out, 'w') as f:
            f.write('\n'.join(lines) + '\n')
    else:
        text = open(args.pom).read()
        head, rest = text.split(BEGIN, 1)
        _, tail = rest.split(END, 1)
        indent = head[head.rfind('\n') + 1:]
        lines = render(nodes, indent)
        with open(args.pom, 'w') as f:
            f.write(head + BEGIN + '\n' + '\n'.join(lines) + '\n' + indent + END + tail)
    aars = sum('<type>aar</type>' in line for line in lines)
    print(f'{len(lines)} dependencies ({aars} aar) in {time.time() - start:.0f} s -> {args.out or args.pom}',
          file=sys.stderr)
    for ga, n in sorted(nodes.items()):
        if n['pom'] == 'missing':
            print(f"not served, left out: {':'.join(ga)}:{n['v']} (from root {':'.join(n['origin'])})", file=sys.stderr)
    for g, a, v, s in roots:
        if nodes.get((g, a), {}).get('v', v) != v.rstrip('!'):
            print(f"raised by the graph: {g}:{a} {v} -> {nodes[g, a]['v']}", file=sys.stderr)


if __name__ == '__main__':
    main()
